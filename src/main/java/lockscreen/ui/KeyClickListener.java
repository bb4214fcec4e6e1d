/*
 * Click handler for one keypad key, where index picks the value sent to PinKeypadView.handleKey:
 * index 0 sends digit 1, index 1 sends -1 (backspace), indexes 2 to 9 send the same digit, and any
 * other index, such as 10, sends 0.
 */
package lockscreen.ui;

import android.view.View;

public final class KeyClickListener implements View.OnClickListener
{
	public final int index;
    public final PinKeypadView owner;
    
    public KeyClickListener(PinKeypadView pinKeypadView, int index_p)
    {
        index = index_p;
        owner = pinKeypadView;
    }
    
    @Override
    public final void onClick(View view)
    {
        // Every branch raises enteredCount before handleKey, so handleKey sees the 1-based slot
        // the new digit fills, e.g. 1 for the first digit; for backspace, handleKey takes this
        // extra count back off first.
        switch(index){
        case 0:
        	{
        		owner.enteredCount++;
        		owner.handleKey(1);
        		return;
        	}
        case 1:
        	{
        		owner.enteredCount++;
        		owner.handleKey(-1);
        		return;
        	}
        case 2:
        	{
        		owner.enteredCount++;
        		owner.handleKey(2);
        		return;
        	}
        case 3:
        	{
        		owner.enteredCount++;
        		owner.handleKey(3);
        		return;
        	}
        case 4:
        	{
        		owner.enteredCount++;
        		owner.handleKey(4);
        		return;
        	}
        case 5:
        	{
        		owner.enteredCount++;
        		owner.handleKey(5);
        		return;
        	}
        case 6:
        	{
        		owner.enteredCount++;
        		owner.handleKey(6);
        		return;
        	}
        case 7:
        	{
        		owner.enteredCount++;
        		owner.handleKey(7);
        		return;
        	}
        case 8:
        	{
        		owner.enteredCount++;
        		owner.handleKey(8);
        		return;
        	}
        case 9:
        	{
        		owner.enteredCount++;
        		owner.handleKey(9);
        		return;
        	}
        default:
        	{
        		owner.enteredCount++;
        		owner.handleKey(0);
        		return;
        	}
        }
        
    }
}
