/**
 * Unchecked error raised by the application.
 */
public final class AppError extends VirtualMachineError
{

    /*****************************************************************************

    Constructors

    ******************************************************************************/

    /**
     * Constructs an <code>AppError</code> with no detail message.
     *
     */
    public AppError()
    {
    }

    /**
     * Constructs an <code>AppError</code> with the specified detail message.
     *
     * <br>
     * @param message the detail message
     */
    public AppError( String message )
    {
        // Being a VirtualMachineError, this is unchecked and passes through handlers that catch
        // only Exception.
        super( message );
    }
}
