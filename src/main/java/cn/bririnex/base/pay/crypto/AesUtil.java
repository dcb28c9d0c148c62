/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of
 * the key string as the raw key. encrypt returns Base64 text from Base64Codec with line breaks
 * removed, and decrypt turns that form back into the plain string. Both return null when an
 * argument is null or when one of the caught crypto or encoding exceptions occurs.
 */
package cn.bririnex.base.pay.crypto;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;


public class AesUtil {
    /**
     * The key WxPayHelper passes when decrypting payment settings. AES keys must be 16, 24 or 32
     * bytes once UTF-8 encoded; otherwise init fails and null is returned.
     */
    public static final String defaultKey = "AES_KEY_16_BYTES";
    public static String encrypt(String src,String key){
        if (src!=null && key!=null){
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] result = cipher.doFinal(src.getBytes("utf-8"));
                return  Base64Codec.encode(result).replace("\r\n","").replace("\n","");
            } catch (InvalidKeyException | UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException | NoSuchAlgorithmException | NoSuchPaddingException  e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    public static String decrypt(String con,String key){
        if (con!=null && key!=null){
            try {
                Cipher cipher=Cipher.getInstance("AES/ECB/PKCS5Padding");
                SecretKeySpec keySpec=new SecretKeySpec(key.getBytes("utf-8"), "AES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] result = cipher.doFinal(Base64Codec.decode(con));
                // Line breaks are also stripped from the decrypted plaintext, so a value cannot
                // span lines.
                return new String(result,"utf-8").replace("\r\n","").replace("\n","");
            } catch (InvalidKeyException | UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
