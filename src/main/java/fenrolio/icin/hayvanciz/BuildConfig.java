package fenrolio.icin.hayvanciz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
