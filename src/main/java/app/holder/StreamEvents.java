/*
 * Holds a Stream together with a list of its Event models in final fields, with no processing of
 * its own.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Stream;

import java.util.List;

public class StreamEvents
{
    public final Stream stream;
    public final List<Event> events;

    public StreamEvents(Stream stream, List<Event> events)
    {
        this.stream = stream;
        this.events = events;
    }
}
