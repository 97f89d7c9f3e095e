package galmetix.weather;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
