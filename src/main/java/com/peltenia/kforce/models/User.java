/*
 * A user record persisted by Realm and parcelled by Parceler as a bean through User$$Parcelable.
 * Each public getter and setter goes through the realmGet$ and realmSet$ methods, so a Realm proxy
 * that overrides them supplies its own storage. Gender is stored as a String and converted to and
 * from the Gender enum at the accessors.
 */
package com.peltenia.kforce.models;

import io.realm.RealmObject;
import io.realm.UserRealmProxy;
import io.realm.UserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN, analyze={User.class}, implementations = {UserRealmProxy.class})
public class User extends RealmObject implements UserRealmProxyInterface {
    // Age at which the age multiplier peaks at 1.
    public static final float AGE_LEVEL = 25f;

    @PrimaryKey
    private int id;
    private String firstName;
    private String lastName;

    private int age;
    private String gender;

    public User() {
        // Realm proxies need their object context before any field is set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new User carries id -1 until setId is called.
        realmSet$id(-1);
    }

    public User(String firstName, String lastName) {
        this();
        realmSet$firstName(firstName);
        realmSet$lastName(lastName);
    }

    // Multiplies a gender factor (0.4 for FEMALE, otherwise 1) by an age factor that peaks at
    // AGE_LEVEL. For example, a FEMALE aged 50 gives 0.4 × 25/50 = 0.2, someone not FEMALE aged 20
    // gives 20/25 = 0.8, and age 0 gives 0.
    public float getExerciseMultiplier() {
        float genderMultiplier = 1f;
        if (getGender() == Gender.FEMALE) {
            genderMultiplier = 0.4f; //60% less
        }

        float ageMultiplier = 1f;
        if (getAge() > AGE_LEVEL) {
            ageMultiplier = AGE_LEVEL / getAge();
        }
        else {
            ageMultiplier = getAge() / AGE_LEVEL;
        }

        return genderMultiplier * ageMultiplier;
    }

    public CharSequence fullName() {
        // A null name part appears as the text "null".
        return realmGet$firstName() + " " + realmGet$lastName();
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public int getAge() {
        return realmGet$age();
    }

    public void setAge(int age) {
        realmSet$age(age);
    }

    public Gender getGender() {
        String value = realmGet$gender();
        // Gender.valueOf throws IllegalArgumentException if the stored string matches no constant.
        return value == null ? null : Gender.valueOf(value);
    }

    public void setGender(Gender gender) {
        // Stores toString(), so a round trip through getGender requires toString to return the
        // constant name.
        realmSet$gender(gender == null ? null : gender.toString());
    }

    @Override
    public String toString() {
        // Formats the user as last name, first name, then a comma and the age.
        return realmGet$lastName() + " " + realmGet$firstName() + ", " + realmGet$age();
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }
}
