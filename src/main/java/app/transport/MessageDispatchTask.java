/*
 * Runnable that reads the builder only when run, so text appended after construction is included.
 * It delivers the converted result to target with the flag true.
 */
package app.transport;

public class MessageDispatchTask implements Runnable {
  public final StreamSink target;
  public final StringBuilder builder;

  public MessageDispatchTask(StreamSink target, StringBuilder builder) {
    this.target = target;
    this.builder = builder;
  }

  @Override
  public void run() {
     target.deliver(f8.d1_2.h.h(builder.toString()), true);
  }
}
