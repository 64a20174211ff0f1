// Stand-in for moe.banana.jsonapi2 (not served here): JSON:API documents read through Moshi, written from its callers.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Reads and writes the resource objects of the registered classes: {"type", "id", "attributes"}. */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<Class<?>, String> types;

    private ResourceAdapterFactory(Map<Class<?>, String> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!(type instanceof Class) || !types.containsKey(type)) return null;
        String typeName = types.get(type);
        JsonAdapter<Object> attributes = moshi.nextAdapter(this, type, annotations);
        // Only type, id and attributes are read and written; relationships, links and meta, which
        // the library maps, are dropped.
        return new JsonAdapter<Object>() {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                Map<?, ?> json = (Map<?, ?>) reader.readJsonValue();
                if (json == null) return null;
                Object attrs = json.get("attributes");
                Resource resource = (Resource) attributes.fromJsonValue(attrs != null ? attrs : new HashMap<>());
                resource.setId(json.get("id") == null ? null : String.valueOf(json.get("id")));
                resource.setType(json.get("type") == null ? typeName : String.valueOf(json.get("type")));
                return resource;
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                Map<String, Object> json = new HashMap<>();
                json.put("type", typeName);
                json.put("id", ((Resource) value).getId());
                json.put("attributes", attributes.toJsonValue(value));
                moshi.adapter(Object.class).toJson(writer, json);
            }
        };
    }

    public static final class Builder {
        private final Map<Class<?>, String> types = new HashMap<>();

        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi annotation = resourceClass.getAnnotation(JsonApi.class);
            if (annotation == null) throw new IllegalArgumentException(resourceClass + " has no @JsonApi type");
            types.put(resourceClass, annotation.type());
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(types);
        }
    }
}
