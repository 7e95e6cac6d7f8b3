/*
 * Adapts a GameClickHandler to a one-argument Kotlin function: invoke passes its argument, null
 * included, to onGameClick unchanged and returns Unit.INSTANCE for callers that expect a result.
 */
package app.casino.games;

import app.casino.gamelist.GameClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 5: hands the clicked game to the handler. */
public final class GameClickAction implements Function1 {
    public final GameClickHandler handler;
    public final int kind;

    public GameClickAction(GameClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object game) {
        handler.onGameClick(game);
        return Unit.INSTANCE;
    }
}
