/*
 * Contract for a readable source: open it with a DataSpec, then read through the DataReader
 * methods, query its URI and response headers, and close it.
 */
package app.tasks;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import parser.ParserException;

public interface DataSource extends DataReader {
    long open(DataSpec dataSpec) throws DataSourceException, UnsupportedEncodingException, ParserException;

    void addTransferListener(TransferListener transferListener);

    Uri getUri();

    Map getResponseHeaders();

    void close() throws ReleaseException, StreamClosedException, ResourceException, DataSourceFailureException, SourceException;
}
