package welrero.wrestlingeffect.wweselfiephotoeditor;

/**
 * The ad flags, stored under "WWESelfiePEAdClass" in the database and kept in MyApp.adClass.
 */
public class WWESelfiePEAdClass {

    public boolean isGoogle;
    public boolean isGoogleNative;
    public boolean isFirst;
    public boolean isSecond;
    public boolean isThird;
    public boolean isFourth;
    public boolean isFifth;
    public boolean isSixth;

    /**
     * All flags false. The database needs this one to build the flags it reads back.
     */
    public WWESelfiePEAdClass() {
    }

    public WWESelfiePEAdClass(boolean isGoogle, boolean isGoogleNative, boolean isFirst, boolean isSecond,
                              boolean isThird, boolean isFourth, boolean isFifth, boolean isSixth) {
        this.isGoogle = isGoogle;
        this.isGoogleNative = isGoogleNative;
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.isThird = isThird;
        this.isFourth = isFourth;
        this.isFifth = isFifth;
        this.isSixth = isSixth;
    }
}
