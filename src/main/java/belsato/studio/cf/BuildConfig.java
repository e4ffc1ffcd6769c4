package belsato.studio.cf;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
