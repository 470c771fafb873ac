// Stand-in: the default request options factory (renamed) that com.bumptech.glide.h_2 (GlideBuilder)
// creates; as Glide's own default it builds plain RequestOptions. Nothing runs it.
package options;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DefaultOptions implements Glide.RequestOptionsFactory {
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }
}
