/*
 * Lists the languages the app offers, each tied to a flag drawable and a display-name string
 * resource, with a numeric id derived at construction.
 */
package app.language;

import com.sezamo.app.R;

public enum Language {

    CZECH(R.drawable.ic_flag_cz, R.string.language_czech),
    ENGLISH(R.drawable.ic_flag_en, R.string.language_english),
    GERMAN(R.drawable.ic_flag_de, R.string.language_german),
    /**
     * AUSTRIAN has its own flag but reuses the German name string, so it displays the same text as
     * GERMAN.
     */
    AUSTRIAN(R.drawable.ic_flag_at, R.string.language_german),
    HUNGARIAN(R.drawable.ic_flag_hu, R.string.language_hungarian),
    ROMANIAN(R.drawable.ic_flag_ro, R.string.language_romanian);

    private final int flagResId;
    private final int nameResId;
    private final long id;

    Language(int flagResId, int nameResId) {
        this.flagResId = flagResId;
        this.nameResId = nameResId;
        // An enum's hashCode is the identity hash, so this id is unique only within one running
        // process and can differ after a restart.
        id = hashCode();
    }

    public final int getFlagResId() {
        return flagResId;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final long getId() {
        return id;
    }
}
