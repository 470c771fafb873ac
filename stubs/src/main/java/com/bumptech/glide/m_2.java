// Stand-in: a minified RuntimeExecutionException name that app.tasks5.TaskException extends; nothing throws it.
package com.bumptech.glide;

public class m_2 extends RuntimeException {
    public m_2(Throwable cause) {
    }
}
