/*
 * Gives each kind of consent list row a fixed negative view-type id, and Companion.valueOf(int)
 * turns an id back into its constant. Negative ids keep these row kinds apart from ordinary item
 * positions. Any int the switch does not list falls back to UNDEFINED, so a stray or positive id
 * never throws.
 */
package com.fenmelio.appconsent.ui.model;

/**
 * A view placement in the view hierarchy and. All item get here a unique id representing his postion in the list.
 * To differentiate dynamic element id comes with negative index.
 */
public enum ConsentableViewType {
    PURPOSE(-1),
    PURPOSE_FROM_NOTICE(-2),
    LABEL(-3),
    HEADER(-4),
    FOOTER(-5),
    SAVE(-6),
    BANNER(-7),
    BANNER_GEOLOC(-8),
    COPYRIGHT(-9),
    UNDEFINED(-10);

    /**
     * The Companion's private constructor leaves this field as the only way to reach valueOf(int),
     * which is separate from the enum's own valueOf(String).
     */
    public static final Companion Companion = new Companion();

    private final int id;

    public final int getId() {
        return this.id;
    }

    ConsentableViewType(int id) {
        this.id = id;
    }

    public static final class Companion {

        private Companion() {
        }

        public final ConsentableViewType valueOf(int viewType) {
            ConsentableViewType type;
            // Only -1 to -9 are listed, so UNDEFINED's own -10 still maps back to UNDEFINED
            // through the default; for example, valueOf(-7) gives BANNER and valueOf(3) gives
            // UNDEFINED.
            switch (viewType) {
                case -9:
                    type = COPYRIGHT;
                    break;
                case -8:
                    type = BANNER_GEOLOC;
                    break;
                case -7:
                    type = BANNER;
                    break;
                case -6:
                    type = SAVE;
                    break;
                case -5:
                    type = FOOTER;
                    break;
                case -4:
                    type = HEADER;
                    break;
                case -3:
                    type = LABEL;
                    break;
                case -2:
                    type = PURPOSE_FROM_NOTICE;
                    break;
                case -1:
                    type = PURPOSE;
                    break;
                default:
                    type = UNDEFINED;
            }

            return type;
        }
    }
}
