package app.text;

/**
 * 文本变形
 */
public interface StringMapper {

    /**
     * 文本变形
     */
    String map(String origin);

}
