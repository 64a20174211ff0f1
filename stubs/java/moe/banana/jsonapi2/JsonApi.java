// Stand-in for moe.banana.jsonapi2 (not served here): JSON:API documents read through Moshi, written from its callers.
package moe.banana.jsonapi2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON:API "type" of a resource class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonApi {
    String type();
}
