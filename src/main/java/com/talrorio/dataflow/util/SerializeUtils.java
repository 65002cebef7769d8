/*
 * Turns a Serializable object into a Base64 string using Java object serialization, and back
 * again, so the object can be stored as text.
 */
package com.talrorio.dataflow.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtils {
    /** 反序列化：字符串->对象  解码：字符串  -> 字节 -> 对象  */
    public static Object deserialize(String obInfo) throws IOException {
        byte[] decode=Base64.decode(obInfo.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(decode);
        ObjectInputStream ois = new ObjectInputStream(bais);

        Object obj= null;
        try {
            obj = ois.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /** 序列化: 对象 -> 字节数组 -> 字符串 编码：字节  -> 字符串  */
    public static String serialize(Object obj) throws IOException {
        // A null object serializes to an empty string instead of throwing.
        if(obj==null)return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(obj);
        // The DEFAULT flags break the text into lines, and deserialize decodes with the same
        // flags.
        String returnStr=new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return returnStr;
    }
}
