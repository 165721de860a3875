/*
 * Mutable holder pairing a string key and value with a long write timestamp; the fields are
 * public, so the setters are not the only way to change them, and key has no getter.
 */
package app.config;

/**
 * @desc  带时间戳的键值项
 */
public class TimedValue {
    public   String key;           // 键
    public   String value;         // 值
    public   long timestamp;     // 写入时间

    public  String getValue(){
    	return value;
    	}

    public  long getTimestamp(){
    	return timestamp;
    	}

    public void  setValue(String value){
    	this.value =  value;
    	}
  	public void  setKey(String key){
    	this.key =key;
    	}

    public void  setTimestamp(long timestamp){
    	this.timestamp =timestamp;
    	}
}
