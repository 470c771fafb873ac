// Stand-in: the Firebase ComponentRegistrarProcessor name (renamed) that app.dispatch implements; nothing runs it.
package registrars;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
