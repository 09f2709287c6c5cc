/**
 * Checked exception raised by the application.
 */
public final class AppException extends Exception
{

    /*****************************************************************************

    Constructors

    ******************************************************************************/

    /**
     * Creates a new instance with no detail message.
     *
     */
    public AppException() 
    {
    }

    /**
     * Creates a new instance with the given detail message.
     *
     * @param message The detail message.
     */
    public AppException(String message) 
    {
        // The message is kept by Exception and returned by getMessage.
        super(message);
    }
}
