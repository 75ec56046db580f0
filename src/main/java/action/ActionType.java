package action;

/** What the user just did, as the achievement tracking counts it. */
public enum ActionType {
    CREATE_NEW_DIARY, UPDATE_DIARY, FIRST_INSTALL, UPGRADE_PREMIUM, OPEN_APP, BACKUP
}
