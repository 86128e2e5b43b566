/*
 * Watches accessibility events to put chosen Instagram chats behind a password screen.
 * onAccessibilityEvent first sets the static unlocked flag back to true on events that mean a chat
 * was left (Instagram's main activity, a Back press, launcher, recents or system UI). It then
 * collects the window's texts through collectTexts and treats a list ending in the message box
 * placeholder as an open chat whose first text is the username. While HomeActivity.openedInstagram
 * is set, that username is added to the "name" value in PasswordStore and the user is sent through
 * Instagram, the launcher and HomeActivity; otherwise a stored name with lock digit 1 opens
 * PasswordPermission while "passstatus" is "0". Names are kept in one string of entries, each a
 * digit, the name and six dashes.
 */
package com.torvaza.iglocker.Activity;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.lock.store.PasswordStore;
import app.ads.AdHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accessibility service that watches com.instagram.android screens. The static unlocked flag lets
 * a locked chat show the PasswordPermission screen once, until an event that leaves the chat
 * sets it back to true.
 */
public class MyAccessibilityService extends AccessibilityService {


    /**
     * Set by launchHome to the first activity that answers the home intent.
     */
    public static ActivityInfo homeActivityInfo;
    /**
     * Read by onServiceConnected and then always cleared, so the custom event setup is applied at
     * most on the next connection after this is set true.
     */
    public static boolean serviceConfigured;
    /**
     * False means a lock screen or add flow has already been started for the current chat, which
     * stops it from repeating on later events.
     */
    public static boolean unlocked = true;
    public AccessibilityServiceInfo serviceInfo;

    /**
     * Texts of the active window, refilled by collectTexts on each Instagram event in tree order;
     * the last item identifies a chat screen and the first is taken as the username.
     */
    public List<String> foundTexts = new ArrayList<>();
    /**
     * Written by findFirstText, which resets it to empty at the start of every call.
     */
    public String firstText = "";


    public MyAccessibilityService() {

    }


    /**
     * Exit signals are checked before any lock check, so a Back press or a return to the main
     * activity returns early and never reaches the chat logic. Any exception in the body is
     * printed and the event is dropped.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        // Without a package name, the event cannot be matched against any of the package checks
        // below.
        if (event == null || event.getPackageName() == null){
            return;
        }


        try {

        if (event.getClassName()!=null){


            String className = event.getClassName().toString();



            // Passes only for a class name that is not blank after trimming; landing on
            // Instagram's main activity means the chat was left.
            if (!TextUtils.isEmpty(!TextUtils.isEmpty(className) ? className.trim() : className)
                    && event.getClassName().toString().equals("com.instagram.mainactivity.MainActivity")){
                unlocked = true;
                return;
            }
        }

        if (event.getPackageName()!=null && event.getPackageName().toString().equals("com.instagram.android")){
            // A Back control clicked inside Instagram leaves the chat.
            if (event.getText()!=null && event.getText().size()>0 && event.getText().get(0).equals("Back")) {

                unlocked = true;
                return;

            }
        }

        // The system navigation Back button is reported by the system UI package as a click with
        // text "Back".
        if (event.getPackageName()!=null && event.getPackageName().toString().equals("com.android.systemui")){
            if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {

                if (event.getText()!=null && event.getText().size()>0 && event.getText().get(0).equals("Back")){
                    unlocked = true;
                    return;

                }

            }
        }




        if (event.getPackageName()!=null && event.getPackageName().toString().equals("com.instagram.android") ){

            // Cleared first because collectTexts only appends.
            foundTexts.clear();
            // A null root adds nothing, so the size check below skips the chat logic.
            collectTexts(getRootInActiveWindow());


            if (foundTexts!=null && foundTexts.size()>0){

                // The message input box is the last text on an open chat screen
                if (foundTexts.get(foundTexts.size()-1).equals("Message\u2026") || foundTexts.get(foundTexts.size()-1).equals("Message...") ){



                    // The username used below still comes from foundTexts.get(0), not from
                    // firstText.
                    findFirstText(getRootInActiveWindow());
                    // A blank or whitespace-only first text is skipped, so no empty name is stored
                    // or matched.
                    if (foundTexts.get(0) !=null && !TextUtils.isEmpty(!TextUtils.isEmpty(foundTexts.get(0)) ? foundTexts.get(0).trim() : foundTexts.get(0))){

                        String username = foundTexts.get(0);

                        // While this flag is set, the chat the user opens is added to the list
                        // rather than checked.
                        if (HomeActivity.openedInstagram){

                            String storedNames = PasswordStore.getString(getApplicationContext(), "name");
                            // A stored value of "0" is treated as an empty list, so it is not kept
                            // as a prefix of the new value.
                            if (storedNames.equalsIgnoreCase("0")){
                                storedNames = "";
                            }

                            String addedUsers = PasswordStore.getString(getApplicationContext(), "name");

                            Log.e("User Name", "===>"+addedUsers+"===>"+username);

                            // Only a whole stored entry, a lock digit and this name, counts as
                            // already present.
                            if (Pattern.compile("(^|------)[01]" + Pattern.quote(username) + "------").matcher(addedUsers).find()){

                                // Set false before leaving so that events fired while the chat
                                // closes do not open the lock screen.
                                unlocked = false;
                                AdHelper.pendingMessage = username+" already exists in locker";
                                AdHelper.pendingType = 1;

                                Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                // CLEAR_TASK together with NEW_TASK restarts Instagram's task,
                                // closing the chat; the launcher and then HomeActivity are started
                                // after it.
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                launchHome(getApplicationContext());
                                HomeActivity.pendingChats = ""+username;
                                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                intent.putExtra("isLoadAd", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);



                                // Cleared so that the next chat opened is checked for a lock
                                // instead of being added.
                                HomeActivity.openedInstagram = false;
                            }
                            else {
                                unlocked = false;
                                // New names get lock digit 1, so a new chat starts out locked.
                                String name2 = "1" + username;


                                Log.e("New Add User", "===>1" + name2);
                                // With stored names "1alice------" and username "bob", the saved
                                // value becomes "1alice------1bob------".
                                PasswordStore.putString(getApplicationContext(), "name", storedNames + name2 + "------");

                                Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                launchHome(getApplicationContext());

                                HomeActivity.pendingChats = ""+name2;
                                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                intent.putExtra("isLoadAd", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);


                                HomeActivity.openedInstagram = false;
                            }

                        }

                        else {

                            // After the password screen opens, unlocked stays false, so later
                            // events on the same chat do not open it again.
                            if (unlocked) {


                                String storedNames = PasswordStore.getString(getApplicationContext(), "name");

                                // Group 2 captures the lock digit; Pattern.quote keeps dots or
                                // other regex characters in a name literal.
                                Matcher entry = Pattern.compile("(^|------)([01])" + Pattern.quote(foundTexts.get(0)) + "------").matcher(storedNames);
                                if (entry.find()) {
                                    // The digit stored right before the name is its lock status
                                    int status = Integer.parseInt(entry.group(2));
                                    // Entries with digit 0 stay stored but are not locked.
                                    if (status != 0) {
                                        String passStatus = PasswordStore.getString(getApplicationContext(), "passstatus");
                                        // Only a "passstatus" value of "0" opens
                                        // PasswordPermission.
                                        if (passStatus.equalsIgnoreCase("0")) {
                                            Intent lockIntent = new Intent(getApplicationContext(), PasswordPermission.class);
                                            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(lockIntent);

                                            unlocked = false;
                                        }
                                    }


                                }


                            }
                        }

                    }

                }
                else if ( foundTexts.contains("Search") && foundTexts.contains("Messages") ){
                    // The inbox (Search and Messages), a profile (Posts, Followers, Following) and
                    // the PRIMARY and GENERAL tabs all mean no chat is open.
                    unlocked = true;
                }
                else if ( foundTexts.contains("Posts") && foundTexts.contains("Followers") && foundTexts.contains("Following") ){
                    unlocked = true;
                }
                else if ( foundTexts.contains("PRIMARY") && foundTexts.contains("GENERAL")){
                    unlocked = true;
                }

            }
        }



        // System UI events other than widgets, launcher, recents and any package containing "home"
        // all mean the user left Instagram. Only the first clause checks for a null class name; in
        // the later clauses a null class name throws and is caught below.
        if ((event.getPackageName()!=null && event.getPackageName().toString().equals("com.android.systemui") && event.getClassName()!=null && !event.getClassName().toString().startsWith("android.widget."))
                || (event.getPackageName().toString().equals("com.sec.android.app."))
                || (event.getPackageName().toString().contains("launcher"))
                || (event.getClassName().toString().contains("Launcher"))
                || (event.getClassName().toString().contains("Recent"))
                || (event.getClassName().toString().contains("recent"))
                || event.getPackageName().toString().contains("home")) {
            unlocked = true;

            return;
        }


        }
        catch (Exception exp){
            exp.printStackTrace();
        }
    }

    /**
     * Takes the first match for the home intent and starts it as a new task. An empty match list
     * makes get(0) throw IndexOutOfBoundsException, which the catch in onAccessibilityEvent
     * handles for its calls.
     */
    public static void launchHome(Context context) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

        ResolveInfo homeInfo = resolveInfoList.get(0);
        homeActivityInfo = homeInfo.activityInfo;

        ComponentName name = new ComponentName(homeActivityInfo.applicationInfo.packageName, (homeActivityInfo).name);

        Intent intent2 = new Intent();
        intent2.setComponent(name);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent2);
    }

    // Adds the texts of TextView and EditText children to foundTexts and descends into other nodes
    public final void collectTexts(AccessibilityNodeInfo parentNodeInfo) {


        if (parentNodeInfo!=null){

            // Text is appended to foundTexts only for direct children whose class name contains
            // TextView or EditText. Other children are searched recursively, and their own text
            // goes into the local list instead of foundTexts.
            for (int i = 0 ;i<parentNodeInfo.getChildCount();i++){

                List<String> texts = new ArrayList<>();

                if (parentNodeInfo.getChild(i) != null
                        && parentNodeInfo .getChild(i).getClassName() != null) {

                    if (parentNodeInfo .getChild(i).getClassName().toString().contains("android.widget.TextView") ){

                        if (parentNodeInfo .getChild(i).getText() != null) {


                            // Aliasing the shared list makes the add below write into foundTexts.
                            texts = foundTexts;


                        }


                    }
                    else if (parentNodeInfo .getChild(i).getClassName().toString().contains("android.widget.EditText") ){
                        if (parentNodeInfo.getChild(i).getText() != null
                        ) {

                            texts = foundTexts;
                        }
                    }
                    else if (parentNodeInfo .getChild(i)!=null){

                        collectTexts(parentNodeInfo.getChild(i));
                    }

                    if (parentNodeInfo.getChild(i).getText() != null) {

                        texts.add(parentNodeInfo.getChild(i).getText() + "");
                    }
                }

            }
        }

    }


    /**
     * Puts the text of the first TextView child that has text into firstText. Nodes of other
     * classes are searched recursively.
     */
    public void findFirstText(AccessibilityNodeInfo nodeInfo ) {

        // Also reset on each recursive call.
        firstText = "";

        if (nodeInfo != null) {
            for ( int i = 0 ; i <  nodeInfo.getChildCount(); i++) {




                        AccessibilityNodeInfo node = nodeInfo.getChild(i);


                        if ((node != null
                                && node.getClassName() != null
                                && node.getClassName().toString().equals("android.widget.TextView"))) {
                            if (node.getText() != null) {

                                try {

                                    firstText = node.getText().toString();



                                }
                                catch (Exception exp){
                                    exp.printStackTrace();
                                }

                                // Stops at the first TextView child with text in this node's
                                // children.
                                break;
                            }
                        } else {

                            // Once an earlier child has produced a text, the remaining children
                            // are not searched.
                            if (!TextUtils.isEmpty(firstText)){

                                break;
                            }

                            findFirstText(node);

                        }



            }
        }
    }


    @Override
    public void onInterrupt() {

    }
    @Override
    public void onServiceConnected() {
        // From here on, only click events are delivered. The screen checks therefore run when the
        // user clicks.
        if (serviceConfigured) {
            serviceInfo = new AccessibilityServiceInfo();
            serviceInfo.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED;
            serviceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
            serviceInfo.notificationTimeout = 100;
            // Includes views marked not important, so their texts appear in the tree that
            // collectTexts walks.
            serviceInfo.flags =  AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;

            setServiceInfo(serviceInfo);
        }

        serviceConfigured = false;
    }

    /**
     * Delegates to the superclass; it can return null when no window is active.
     */
    @Override
    public AccessibilityNodeInfo getRootInActiveWindow() {
        return super.getRootInActiveWindow();
    }
}
