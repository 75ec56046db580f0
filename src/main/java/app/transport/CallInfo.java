/*
 * Immutable value holding a method, headers and call options, each required to be non-null. equals
 * and hashCode both use all three fields, so two instances built from equal parts are
 * interchangeable as map keys.
 */
package app.transport;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

public final class CallInfo
  extends f8.h0_2.f_2
{

  public CallInfo(f8.q0_2<?, ?> method, f8.p0_2 headers, f8.c_2 callOptions)
  {
    // Preconditions.checkNotNull throws NullPointerException with the given name as its message.
    this.method = Preconditions.checkNotNull(method, "method");
    this.headers = Preconditions.checkNotNull(headers, "headers");
    this.callOptions = Preconditions.checkNotNull(callOptions, "callOptions");
  }

  public boolean equals(Object obj)
  {
    if(this == obj)
    {
      return true;
    } else
    {
      boolean flag;
      // Requires the exact class rather than instanceof, and any other type or null gives false.
      if(obj != null && CallInfo.class == obj.getClass())
      {
        CallInfo callinfo = (CallInfo)obj;
        if(!Objects.equal(callOptions, callinfo.callOptions) || !Objects.equal(headers, callinfo.headers) || !Objects.equal(method, callinfo.method))
        {
          flag = false;
        } else
        {
          flag = true;
        }
      } else
      {
        return false;
      }
      return flag;
    }
  }

  public int hashCode()
  {
    // Hashes the same three fields that equals compares, keeping the two consistent.
    return Objects.hashCode(new Object[] {
      callOptions, headers, method
    });
  }

  public final String toString()
  {
    // Produces, for example, "[method=M headers=H callOptions=C]".
    StringBuilder stringbuilder = new StringBuilder("[method=");
    stringbuilder.append(method);
    stringbuilder.append(" headers=");
    stringbuilder.append(headers);
    stringbuilder.append(" callOptions=");
    stringbuilder.append(callOptions);
    stringbuilder.append("]");
    return stringbuilder.toString();
  }

  public final f8.c_2 callOptions;
  public final f8.p0_2 headers;
  public final f8.q0_2<?, ?> method;
}
