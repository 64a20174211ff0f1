// Stand-in for moe.banana.jsonapi2 (not served here): JSON:API documents read through Moshi, written from its callers.
package moe.banana.jsonapi2;

/** A JSON:API resource object: its fields are the document's attributes. */
public abstract class Resource {
    private transient String id;
    private transient String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    void setType(String type) {
        this.type = type;
    }
}
