// Stand-in: the Gson field-name annotation (renamed) that metrics.config uses; nothing reads it.
package json;

public @interface JsonName {
    String value();
}
