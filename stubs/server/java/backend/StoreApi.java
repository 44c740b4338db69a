// Part of the backend stand-in (see StandInServer): the endpoints of the app's store API family.
package backend;

final class StoreApi {
    static void install(StandInServer s) {
    }
}
