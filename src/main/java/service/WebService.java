/*
 * Marker interface with no methods; one provider in AppComponent yields it.
 */
package service;

public interface WebService {
}
