/*
 * Holds a user together with the list of ads that user wants to contact, and compares by value:
 * two forms are equal when their users and ad lists are equal.
 */
package app.domain.usecase;

import com.quabedor.android.explorimmo.data.model.ad.RealEstate;
import com.quabedor.android.explorimmo.data.model.user.User;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ContactForm {

    public final User user;
    public final ArrayList<RealEstate> ads;

    public ContactForm(@NotNull User user, @NotNull ArrayList<RealEstate> ads) {
        this.user = user;
        this.ads = ads;
    }

    public ArrayList<RealEstate> getAds() {
        return ads;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise the other object must be a ContactForm
        // whose user and ads compare equal, with the lists compared element by element in order.
        if (this != o) {
            if (o instanceof ContactForm) {
                ContactForm other = (ContactForm) o;
                if (Objects.equals(user, other.user) && Objects.equals(ads, other.ads)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * user hash + ads hash, counting a null field as 0; for example, a user hash
        // of 2 and an ads hash of 5 give 67.
        int result = (user != null ? user.hashCode() : 0) * 31;
        return result + (ads != null ? ads.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ContactForm(user=" + user + ", ads=" + ads + ")";
    }
}
