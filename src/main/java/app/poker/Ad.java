package app.poker;

/**
 * A loaded ad, as the app hands it around (AdLoader loads one, ViewBinder binds it to a view).
 */
public interface Ad {
}
