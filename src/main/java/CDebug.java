/**
 * Global switch for diagnostic tracing; when enabled, trace prints each message to standard
 * output.
 */
public class CDebug
{

    protected static boolean ms_bTrace = false;

    public static void setTrace( boolean b)
    {
        ms_bTrace = b;
    }

    public static boolean getTrace() 
  
    {
        return ms_bTrace;
    }

    public static void trace(String str) 
    {
        if (ms_bTrace)
            System.out.println(str);
    }

}
