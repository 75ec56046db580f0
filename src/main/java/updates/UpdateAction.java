package updates;

/** What HomeWidgetUpdater.update refreshes: VARIANT_0 refreshes every placed home-screen widget. */
public enum UpdateAction {
    VARIANT_0
}
