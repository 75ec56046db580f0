/*
 * Runnable that clears the transport's pending reconnect reference, logs, switches to CONNECTING
 * and starts a new stream, in that order.
 */
package app.transport;

public class ReconnectTask implements Runnable {
  public final ConnectionTransport transport;

  public ReconnectTask(ConnectionTransport transport) {
    this.transport = transport;
  }

  @Override
  public void run() {
    this.transport.reconnectTask = null;
    this.transport.logger.a(f8.e_2.a_2.INFO, "CONNECTING after backoff");
    ConnectionTransport.setState(this.transport, f8.o_2.CONNECTING);
    ConnectionTransport.startNewStream(this.transport);
  }
}
