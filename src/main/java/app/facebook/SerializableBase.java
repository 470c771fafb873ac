/*
 * Serializable base whose fixed serialVersionUID keeps subclasses' serialized form compatible.
 */
package app.facebook;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
    private static final long serialVersionUID = 4663450696842173958L;
}
