/*
 * Marker interface with no methods; three providers in AppComponent yield it.
 */
package service;

public interface DataService {
}
