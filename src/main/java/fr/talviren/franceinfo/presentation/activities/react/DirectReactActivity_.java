package fr.talviren.franceinfo.presentation.activities.react;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.message.SendMessageSAImpl_;

import unnamed.ActivityStack;
import unnamed.InjectionState;
import unnamed.InjectionTarget;
import unnamed.TaskRunner;
import unnamed.ViewFinder;

/**
 * Subclass that injects the message service and binds the views into DirectReactActivity, then
 * starts the screen.
 */
public final class DirectReactActivity_
    extends DirectReactActivity
    implements ViewFinder, InjectionTarget
{

    private final InjectionState viewHelper = new InjectionState();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current injection state is swapped in for injection and super.onCreate, then the
        // previous one is restored.
        final InjectionState previousModelViewInjectorPlaybackState = InjectionState.replaceCurrent(viewHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replaceCurrent(previousModelViewInjectorPlaybackState);
        // setContentView notifies viewHelper. That leads to onViewChanged and then initScreen, so
        // the screen is initialised here.
        setContentView(R.layout.activity_direct_react);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        InjectionState.register(((InjectionTarget) this));
        messageService = SendMessageSAImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, the first back key press is routed to onBackPressed by hand.
        // Repeats are ignored.
        if (ActivityStack.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(ViewFinder provider) {
        bottomLayout = ((RelativeLayout) provider.findViewById(R.id.layoutBottom));
        titleText = ((TextView) provider.findViewById(R.id.txtTitle));
        mailEdit = ((EditText) provider.findViewById(R.id.editMail));
        sendInfoLayout = ((RelativeLayout) provider.findViewById(R.id.layoutInfoSend));
        buttonText = ((TextView) provider.findViewById(R.id.txtButton));
        twitterEdit = ((EditText) provider.findViewById(R.id.editTwitter));
        subjectEdit = ((EditText) provider.findViewById(R.id.editObjectMess));
        stepContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentStep));
        stepText = ((TextView) provider.findViewById(R.id.txtStep));
        infoText = ((TextView) provider.findViewById(R.id.txtInfo));
        nameEdit = ((EditText) provider.findViewById(R.id.editName));
        okContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentOK));
        okText = ((TextView) provider.findViewById(R.id.txtOK));
        bodyEdit = ((EditText) provider.findViewById(R.id.editTrunkMess));
        sendContentLayout = ((RelativeLayout) provider.findViewById(R.id.layoutContentSend));
        infoLayout = ((RelativeLayout) provider.findViewById(R.id.layoutInfo));
        {
            // The next button is optional in the layout. Without it, onNextClicked is never
            // reached.
            View view = provider.findViewById(R.id.layoutButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        DirectReactActivity_.this.onNextClicked();
                    }

                }
                );
            }
        }
        // This runs last, because initScreen uses every field bound above.
        initScreen();
    }

    @Override
    public void sendMessage() {
        // The base send runs on a TaskRunner task instead of the caller's thread. Any throwable
        // goes to the default uncaught exception handler.
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    DirectReactActivity_.super.sendMessage();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
