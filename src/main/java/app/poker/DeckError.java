/*
 * An unchecked Error that carries a message, so catch blocks for Exception do not intercept it.
 */
package app.poker;

public final class DeckError extends Error {
    public final String message;

    public DeckError(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
