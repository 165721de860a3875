/*
 * Gives a random UUID made on the first call and read back from Hawk on every later one.
 */
package y1;

import com.orhanobut.hawk.Hawk;

import java.util.UUID;

/** This device's id: made once and kept on the device (Hawk "device_id"). */
public class DeviceIdProvider {

    /**
     * Synchronized so two first calls cannot each store a different id.
     */
    public static synchronized String getDeviceId() {
        String id = Hawk.get("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            Hawk.put("device_id", id);
        }
        return id;
    }
}
