// Stand-in for moe.banana.jsonapi2 (not served here): JSON:API documents read through Moshi, written from its callers.
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Turns a JSON:API document's "data" into the declared type: a list of resources, or one resource. */
public final class JsonApiConverterFactory extends Converter.Factory {
    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    /**
     * Only "data" is read; "included" and "meta" are dropped, so unlike the library no document is
     * kept to resolve relationships through.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        boolean isList = type instanceof ParameterizedType && Types.getRawType(type) == List.class;
        Type resourceType = isList ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
        if (!(resourceType instanceof Class) || !Resource.class.isAssignableFrom((Class<?>) resourceType)) return null;
        JsonAdapter<Object> adapter = moshi.adapter(resourceType);
        return body -> {
            try (JsonReader reader = JsonReader.of(body.source())) {
                Object data = ((Map<?, ?>) reader.readJsonValue()).get("data");
                if (!isList) return data instanceof List ? adapter.fromJsonValue(((List<?>) data).get(0)) : adapter.fromJsonValue(data);
                List<Object> resources = new ArrayList<>();
                for (Object item : data instanceof List ? (List<?>) data : java.util.Collections.singletonList(data)) resources.add(adapter.fromJsonValue(item));
                return resources;
            }
        };
    }
}
