/*
 * Holds a Stream with a list of Event models and a separate list of event id strings, all in final
 * fields set once by the constructor.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Stream;

import java.util.List;

public class StreamSchedule
{
    public final Stream stream;
    public final List<Event> events;
    public final List<String> eventIds;

    public StreamSchedule(Stream stream, List<Event> events, List<String> eventIds)
    {
        this.stream = stream;
        this.events = events;
        this.eventIds = eventIds;
    }
}
