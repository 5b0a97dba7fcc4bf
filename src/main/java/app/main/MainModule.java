package app.main;

/**
 * Module instance that DaggerAppComponent is built with. It holds no bindings of its own: the
 * component provides every binding itself.
 */
public final class MainModule {}
