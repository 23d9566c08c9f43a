package com.peltenia.kforce.services;

import android.content.Context;

import com.annimon.stream.Stream;
import com.peltenia.kforce.R;
import com.peltenia.kforce.db.RealmDb;
import com.peltenia.kforce.models.Excercise;
import com.peltenia.kforce.models.ExerciseTemplate;
import com.peltenia.kforce.models.Session;
import com.peltenia.kforce.models.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UserHelper
 */
public class UserHelper {
    private static UserHelper instance;
    /**
     * Created on first call. Every caller shares this instance and therefore the same selected
     * user.
     */
    public static UserHelper instance() {
        if (instance ==  null)
            instance = new UserHelper();
        return instance;
    }
    private UserHelper() {
    }

    /**
     * A null value means no user is selected. getLoggedinUser and getUser both return this field.
     */
    private User user; // Current logged in user
    public User getLoggedinUser() {
        return user;
    }

    /**
     * Set the current loggedin user.
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Get current loggedin user
     */
    public User getUser() {
        return user;
    }

    //region LOGIN
    /**
     * Return if user is selected or not
     */
    public boolean isUserSelected(){
        return user != null;
    }

    /**
     * Set the user properties to null so that is not selected
     */
    public void logoutUser(){
        user = null;
    }
    //endregion

    //region EXERCISES
    /**
     * Get all database exercises from loggedin user
     */
    public List<Excercise> getUserExercises(){
        return RealmDb.instance().getUserExercises(user);
    }

    public List<Excercise> getUserExercises(User u){
        return RealmDb.instance().getUserExercises(u);
    }

    /**
     * Get all database exercises from loggedin user by a exerciseType
     */
    public List<Excercise> getUserExercisesByExerciseTemplate(ExerciseTemplate et){
        List<Excercise> excercisesByET = new ArrayList<Excercise>();
        List<Excercise> userExercises = getUserExercises();
        // Every exercise must have a non-null template, or this throws. Matching uses
        // ExerciseTemplate.equals.
        for(Excercise e: userExercises)
            if(e.getExerciseTemplate().equals(et))
                excercisesByET.add(e);
        return excercisesByET;
    }

    /**
     * Get all distinct exerciseType made for a user exercise
     */
    public Stream<ExerciseTemplate> getUserExerciseTypes(){
        List<Excercise> l = RealmDb.instance().getUserExercises(user);
        // sort in reverse order, so the most recents would be the first initially.
        return Stream.of(l)
                .sorted((e1, e2) -> Long.compare(e2.getStartTime().getTime(), e1.getStartTime().getTime()))
                .map(Excercise::getExerciseTemplate)
                .distinct();
    }

    /**
     * Get last session date for a selected user
     */
    public Date getUserLastSessionDate(User u){
        List<Excercise> l = getUserExercises(u);
        // Takes the last element in the order RealmDb returns. An empty list gives null.
        return l.size()>0? l.get(l.size()-1).getStartTime(): null;
    }
    //endregion

    /**
     * Return loggedin user as String value
     */
    public String formatUserOrNull(){
        if(user == null)
            return null;
        return user.toString();
    }

    /**
     * Return if a user is the selected one
     */
    public boolean isTheSelectedUser(User lu){
        if(user == null)
            return false;
        // lu must be non-null whenever a user is selected.
        return user.getId() == lu.getId();

    }

    /**
     * Get all user sessions from selected user
     */
    public List<Session> getUserSessions(){
        // group sessions by day. each day could have n exercises
        Map<Date, Session> sessions = new HashMap<>();
        // Formatting and then parsing drops the time of day, in the default time zone. Exercises
        // from the same calendar day therefore share one key.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        for (Excercise e : getUserExercises()) {
            Date d = null;
            try {
                // If parsing fails, d stays null, and those exercises are grouped under the null
                // key, which HashMap allows.
                d = sdf.parse(sdf.format(e.getStartTime()));
            } catch (Exception ex) {
            }
            Session s = sessions.get(d);
            if (s == null) {
                s = new Session();
                sessions.put(d, s);
            }
            s.getExcercises().add(e);
        }
        List<Session> sessionlist = new ArrayList<Session>(sessions.values());
        Collections.sort(sessionlist, Session.COMPARATOR);
        // The final order is the reverse of Session.COMPARATOR's order.
        Collections.reverse(sessionlist);

        return sessionlist;
    }

    public static String formatUser(Context ctx){
        // Throws NullPointerException when no user is logged in.
        return formatUser(ctx, instance().getLoggedinUser());
    }

    public static String formatUser(Context ctx, User user){
        // user must be non-null. Gender is optional, and its part is left out when null.
        return user.getLastName()+" "+user.getFirstName()+", "+user.getAge()+ (user.getGender() != null?", "+ctx.getString(user.getGender().getStringResId()):"");
    }

    /**
     * Get the default user fullname
     */
    public String defaultUserFullname(Context ctx){
        return ctx.getString(R.string.model_user_defaultName);
    }
}
