/*
 * Holds the status code and body that HttpRequest.execute returns; body may be null.
 */
package network.http;

/**
 * HTTP network response info.
 *
 */
public final class HttpResponse {

  public final int statusCode;

  public final String body;

  public HttpResponse(int statusCode, String body) {
    this.statusCode = statusCode;
    this.body = body;
  }
}
