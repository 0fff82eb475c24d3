/*
 * An IOException subtype with optional message and no state of its own.
 */
package app.util;

import java.io.IOException;

public final class ReadException extends IOException {

    public ReadException()
    {
        super();
    }

    public ReadException(String message)
    {
        super(message);
    }

}
