/*
 * Four-digit PIN keypad view that works in two modes chosen by Constant.isLockScreen. Key
 * listeners raise enteredCount and call handleKey, which fills or clears the matching digit field.
 * On the fourth digit, setup mode asks for the code twice and stores it under "_PinCode" in
 * default shared preferences, while lock mode compares the entry with the stored code and starts
 * the unlock animation. Resets go through clearPasscodeEntries, either directly or via the shared
 * clearTask posted on handler after 350 ms, which also puts the pending message on the label.
 */
package lockscreen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lockscreen.ActivityHolder;
import app.lockscreen.AdLoadCallback;
import app.lockscreen.FinishOnCompletionListener;

import com.syreza.skull.lockscreen.free.Constant;
import com.syreza.skull.lockscreen.free.PinLockScreenActivity;
import com.syreza.skull.lockscreen.free.R;

import tasks.DelayedRunnable;

import ads.AdLoadRequest;

import ads.LoadedAd;

import adrequest.AdRequestBuilder;

public final class PinKeypadView extends RelativeLayout
{
    /**
     * Created anew each time clearTask is posted, and kept so a successful confirmation can cancel
     * the pending reset before finishing.
     */
    public Handler handler;
    /**
     * First setup entry, compared with the second full entry while attempts is 1.
     */
    public String firstPasscode;
    public final ClearTask clearTask;
    /**
     * Text put on passcodeLabel at the next reset; only the setup branch assigns it.
     */
    public String message;
    public EditText digit1, digit2, digit3, digit4;
    public TextView passcodeLabel;
    /**
     * Setup step: 0 expects the first entry, 1 the confirmation; a mismatch sets it back to 0.
     */
    public int attempts;
    /**
     * Key presses counted toward the current entry; because the listener raises it before
     * handleKey, values 1 to 4 name the digit slot being filled.
     */
    public int enteredCount;
    public final Context context;
    public ActivityHolder pinHost;
    public LoadedAd adHelper;

	/**
	 * Shows the pending message if there is one, empties all four fields with the off background,
	 * and sets enteredCount to 0 so the next digit lands in digit1.
	 */
	public final void clearPasscodeEntries()
    {
        if(message != null)
            passcodeLabel.setText(message);
        digit1.setText("");
        digit1.setBackgroundResource(R.drawable.pin_step_off);
        digit2.setText("");
        digit2.setBackgroundResource(R.drawable.pin_step_off);
        digit3.setText("");
        digit3.setBackgroundResource(R.drawable.pin_step_off);
        digit4.setText("");
        digit4.setBackgroundResource(R.drawable.pin_step_off);
        enteredCount = 0;
    }

    public final void handleKey(int i)
    {
        // -2 clears the text only and leaves the backgrounds; enteredCount is then 0, so the digit
        // switch below reaches default and returns.
        if(i == -2)
        {
            digit1.setText("");
            digit2.setText("");
            digit3.setText("");
            digit4.setText("");
            enteredCount = 0;
        }
        if(i == -1)
        {
            // The listener already added one, so this first decrement restores the number of
            // filled slots, e.g. 3 after three digits, which names the field to clear; the second
            // decrement below then leaves 2. With nothing entered the count is 0, and default
            // returns with nothing changed.
            enteredCount--;
            switch(enteredCount)
            {
            case 1:
                digit1.setText("");
                digit1.setBackgroundResource(R.drawable.pin_step_off);
                break;
            case 2:
                digit2.setText("");
                digit2.setBackgroundResource(R.drawable.pin_step_off);
                break;
            case 3:
                digit3.setText("");
                digit3.setBackgroundResource(R.drawable.pin_step_off);
                break;
            case 4:
                digit4.setText("");
                digit4.setBackgroundResource(R.drawable.pin_step_off);
                break;
            default:
                return;
            }
            enteredCount--;
            return;
        }
        
        // enteredCount is the slot for digit i; only slot 4 goes on to check the full entry, and
        // counts above 4 return without effect.
        switch(enteredCount)
        {
        case 1:
            digit1.setText(String.valueOf(i));
            digit1.setBackgroundResource(R.drawable.pin_step_on);
            return;
        case 2:
            digit2.setText(String.valueOf(i));
            digit2.setBackgroundResource(R.drawable.pin_step_on);
            return;
        case 3:
            digit3.setText(String.valueOf(i));
            digit3.setBackgroundResource(R.drawable.pin_step_on);
            return;
        case 4:
            digit4.setText(String.valueOf(i));
            digit4.setBackgroundResource(R.drawable.pin_step_on);
            break;
        default:
            return;
        }
        
        // All four digits entered
        String str = digit1.getText().toString() + digit2.getText() + digit3.getText() + digit4.getText();
        // Setup mode when isLockScreen is false; otherwise the entry is checked against the stored
        // code.
        if(!Constant.isLockScreen)
        {
            // Setting a new passcode: it has to be entered twice
            if(attempts == 0)
            {
                firstPasscode = str;
                message = "Enter Passcode Again";
                handler = new Handler();
                // The fields clear after 350 ms so the fourth digit stays visible briefly, and the
                // reset also puts the new message on the label.
                handler.postDelayed(clearTask, 350L);
                attempts++;
                return;
            }
            if(attempts == 1)
            {
                if(firstPasscode.equals(str))
                {
                    // Saved under "_PinCode", the key the lock branch reads back.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    editor.putString("_PinCode", str);
                    editor.apply();
                    // Setup mode requires the view's context to be an Activity.
                    Activity activity = (Activity)context;
                    activity.setResult(Activity.RESULT_OK);
                    // Cancels a reset still pending from the first entry so it does not run on the
                    // finishing view.
                    if(handler != null)
                        handler.removeCallbacks(clearTask);
                    activity.finish();
                    // With no ad held, the method just ends after finish().
                    if(adHelper != null)
                    {
                        adHelper.show(activity);
                        return;
                    }
                } else
                {
                    message = "Wrong passcode try again";
                    handler = new Handler();
                    handler.postDelayed(clearTask, 350L);
                    // A mismatch restarts setup, so the next full entry becomes the new first
                    // passcode.
                    attempts = 0;
                    return;
                }
            }
        } else
        if(str.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("_PinCode", "1234")))
        {
            // Needs pinHost, which only the two-argument constructor sets, and its owner must be a
            // PinLockScreenActivity.
            PinLockScreenActivity pinLockScreenActivity = (PinLockScreenActivity)pinHost.owner;
            pinLockScreenActivity.rootLayout.findViewById(R.id.numberlayout).setVisibility(View.GONE);
            pinLockScreenActivity.lockAnimation.start();
            // When a sound exists it is stopped if playing and started otherwise, a
            // FinishOnCompletionListener is attached, and the delayed DelayedRunnable below is not
            // posted.
            if(pinLockScreenActivity.bulletSound != null)
            {
                if(pinLockScreenActivity.bulletSound.isPlaying())
                    pinLockScreenActivity.bulletSound.stop();
                else
                    pinLockScreenActivity.bulletSound.start();
                pinLockScreenActivity.bulletSound.setOnCompletionListener(new FinishOnCompletionListener(0, pinHost));
                return;
            }
            // Without a sound, a DelayedRunnable carrying the activity and its lock animation is
            // posted after 300 ms.
            AnimationDrawable animationDrawable = pinLockScreenActivity.lockAnimation;
            (new Handler()).postDelayed(new DelayedRunnable(pinLockScreenActivity, 3, animationDrawable), 300L);
            return;
        } else
        {
            // A wrong code resets at once, with no delay, unlike the setup branch.
            clearPasscodeEntries();
            return;
        }
    }

    /**
     * Constructor with no ActivityHolder; its ClearTask index 0 behaves the same as the other
     * constructor's 1.
     */
    public PinKeypadView(Context paramContext)
    {
        super(paramContext);
    	enteredCount = 0;
    	attempts = 0;
        clearTask = new ClearTask(this, 0);
        
        context = paramContext;
        setupViews();
    }

    /**
     * Constructor used by the lock screen pager, keeping pinHost for the unlock path.
     */
    public PinKeypadView(Context paramContext, ActivityHolder pinHost_p)
    {
        super(paramContext);
        enteredCount = 0;
    	attempts = 0;
        clearTask = new ClearTask(this, 1);
        context = paramContext;
        pinHost = pinHost_p;
        setupViews();
    }
    
	/**
	 * Inflates the twelve-key layout, binds the label and digit fields, styles the keys in a thin
	 * typeface (size 35 for digits, 20 for cancel and the label) and wires each key to a
	 * KeyClickListener.
	 */
	public final void setupViews()
    {
        RelativeLayout relativelayout = (RelativeLayout)View.inflate(getContext(), R.layout.twelve_key_entry, null);
        addView(relativelayout);
        passcodeLabel = (TextView)findViewById(R.id.tv_passcode);
        digit1 = (EditText)findViewById(R.id.password01);
        digit2 = (EditText)findViewById(R.id.password02);
        digit3 = (EditText)findViewById(R.id.password03);
        digit4 = (EditText)findViewById(R.id.password04);
        TextView textview = (TextView)findViewById(R.id.one);
        TextView textview1 = (TextView)findViewById(R.id.two);
        TextView textview2 = (TextView)findViewById(R.id.three);
        TextView textview3 = (TextView)findViewById(R.id.four);
        TextView textview4 = (TextView)findViewById(R.id.five);
        TextView textview5 = (TextView)findViewById(R.id.six);
        TextView textview6 = (TextView)findViewById(R.id.seven);
        TextView textview7 = (TextView)findViewById(R.id.eight);
        TextView textview8 = (TextView)findViewById(R.id.nine);
        TextView textview9 = (TextView)findViewById(R.id.zero);
        TextView textview10 = (TextView)findViewById(R.id.cancel);
        TextView textview11 = (TextView)findViewById(R.id.tv_passcode);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Thin.otf");
        textview.setTextSize(35F);
        textview.setTypeface(typeface);
        textview1.setTypeface(typeface);
        textview1.setTextSize(35F);
        textview2.setTypeface(typeface);
        textview2.setTextSize(35F);
        textview3.setTypeface(typeface);
        textview3.setTextSize(35F);
        textview4.setTypeface(typeface);
        textview4.setTextSize(35F);
        textview5.setTypeface(typeface);
        textview5.setTextSize(35F);
        textview6.setTypeface(typeface);
        textview6.setTextSize(35F);
        textview7.setTypeface(typeface);
        textview7.setTextSize(35F);
        textview8.setTypeface(typeface);
        textview8.setTextSize(35F);
        textview9.setTypeface(typeface);
        textview9.setTextSize(35F);
        textview10.setTypeface(typeface);
        textview10.setTextSize(20F);
        textview11.setTypeface(typeface);
        textview11.setTextSize(20F);
        // Index 0 sends digit 1, index 10 on the zero key falls to default and sends 0, and the
        // cancel key gets index 1, which is backspace.
        textview.setOnClickListener(new KeyClickListener(this, 0));
        textview1.setOnClickListener(new KeyClickListener(this, 2));
        textview2.setOnClickListener(new KeyClickListener(this, 3));
        textview3.setOnClickListener(new KeyClickListener(this, 4));
        textview4.setOnClickListener(new KeyClickListener(this, 5));
        textview5.setOnClickListener(new KeyClickListener(this, 6));
        textview6.setOnClickListener(new KeyClickListener(this, 7));
        textview7.setOnClickListener(new KeyClickListener(this, 8));
        textview8.setOnClickListener(new KeyClickListener(this, 9));
        textview9.setOnClickListener(new KeyClickListener(this, 10));
        textview10.setOnClickListener(new KeyClickListener(this, 1));
        // An ad is requested only in setup mode, with an AdLoadCallback bound to this view.
        if(!Constant.isLockScreen)
        {
            AdRequestBuilder builder = new AdRequestBuilder(null);
            AdLoadRequest request = new AdLoadRequest(builder);
            LoadedAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new AdLoadCallback(this, 1));
        }
    }
}
