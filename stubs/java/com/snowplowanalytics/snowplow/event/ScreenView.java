// Stand-in for the Snowplow Android tracker 2.x (event.ScreenView): a screen view with a name
// (required), a type and a screen id (a UUID; generated when none is given), as in Snowplow.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ScreenView implements Event {
    private final String name;
    private final String type;
    private final String id;
    private final List<SelfDescribingJson> contexts;

    private ScreenView(Builder builder) {
        if (builder.name == null || builder.name.isEmpty()) {
            throw new IllegalArgumentException("Name cannot be empty.");
        }
        this.name = builder.name;
        this.type = builder.type;
        if (builder.id != null) {
            UUID.fromString(builder.id); // throws IllegalArgumentException: the id must be a UUID
        }
        this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
        this.contexts = new ArrayList<>(builder.contexts);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getDataPayload() {
        // Holds only name, id and type, because this builder takes no previous-screen or
        // transition values; Snowplow's ScreenView can also carry those and adds them to its
        // payload.
        Map<String, Object> payload = new HashMap<>();
        payload.put("name", name);
        payload.put("id", id);
        if (type != null) {
            payload.put("type", type);
        }
        return payload;
    }

    @Override
    public List<SelfDescribingJson> getContexts() {
        return contexts;
    }

    public static class Builder {
        private String name;
        private String type;
        private String id;
        private final List<SelfDescribingJson> contexts = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder customContext(List<SelfDescribingJson> customContext) {
            contexts.addAll(customContext);
            return this;
        }

        public ScreenView build() {
            return new ScreenView(this);
        }
    }
}
