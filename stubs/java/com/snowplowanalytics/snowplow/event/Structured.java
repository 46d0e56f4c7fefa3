// Stand-in for the Snowplow Android tracker 2.x (event.Structured): a category/action/label event;
// category and action are required, as in Snowplow.
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Structured implements Event {
    private final String category;
    private final String action;
    private final String label;
    private final List<SelfDescribingJson> contexts;

    private Structured(Builder builder) {
        if (builder.category == null || builder.category.isEmpty() || builder.action == null || builder.action.isEmpty()) {
            throw new IllegalArgumentException("category and action cannot be empty");
        }
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
        this.contexts = new ArrayList<>(builder.contexts);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only category, action and label reach the payload in this stub; Snowplow's structured event
     * can also carry a property (se_pr) and a value (se_va).
     */
    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("se_ca", category);
        payload.put("se_ac", action);
        if (label != null) {
            payload.put("se_la", label);
        }
        return payload;
    }

    @Override
    public List<SelfDescribingJson> getContexts() {
        return contexts;
    }

    public static class Builder {
        private String category;
        private String action;
        private String label;
        private final List<SelfDescribingJson> contexts = new ArrayList<>();

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder customContext(List<SelfDescribingJson> customContext) {
            contexts.addAll(customContext);
            return this;
        }

        public Structured build() {
            return new Structured(this);
        }
    }
}
