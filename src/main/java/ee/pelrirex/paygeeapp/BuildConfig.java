package ee.pelrirex.paygeeapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.engie_energyaccess.salesapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mysol";
  public static final int VERSION_CODE = 45000;
  public static final String VERSION_NAME = "1.5.0";
  public static final String LOCALE = "en";
  public static final String[] TRANSLATION_ARRAY = { "en", "rw", "sw-TZ", "pt-MZ", "fr", "am", "om", "ti" };
}
