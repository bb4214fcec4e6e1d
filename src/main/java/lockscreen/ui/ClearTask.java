/*
 * Runnable that resets a PinKeypadView's four digit fields and shows its pending message;
 * PinKeypadView posts it after a delay once a full entry is made during passcode setup.
 */
package lockscreen.ui;

public final class ClearTask implements Runnable
{
    public final int index;
    public final PinKeypadView owner;
    
    public ClearTask(PinKeypadView pinKeypadView, int index_p)
    {
        index = index_p;
        owner = pinKeypadView;
    }
    
    @Override
    public final void run()
    {
        // Both branches make the same call, so index does not change what a run does.
        switch(index){
        case 0:
        	{
        		owner.clearPasscodeEntries();
        		return;
        	}
        default:
        	{
        		owner.clearPasscodeEntries();
        		return;
        	}
        }        
    }
}
