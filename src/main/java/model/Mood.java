package model;

/**
 * An entry's mood. The name is stored in the diary table and, lower-cased, names the mood's
 * picture in each mood style (assets mood/&lt;style&gt;/&lt;name&gt;.png).
 */
public enum Mood {
    HAPPY,
    LOVE,
    EXCITED,
    COOL,
    NORMAL,
    CONFUSED,
    TIRED,
    SAD,
    ANGRY,
    CRY
}
