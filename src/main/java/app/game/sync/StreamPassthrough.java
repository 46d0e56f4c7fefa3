/*
 * Maps any input to the Stream fixed at construction, so a completed save can emit that stream.
 */
package app.game.sync;

import com.gc.androidbats.repository.models.basic.Stream;

import rx.functions.Func1;

public final class StreamPassthrough implements Func1 {
    private final Stream stream;

    public StreamPassthrough(final Stream stream) {
        this.stream = stream;
    }

    @Override
    final public Object call(Object __) {
        return stream;
    }
}
