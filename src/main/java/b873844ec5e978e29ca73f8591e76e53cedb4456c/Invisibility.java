/*
 * A RENDER-category module that, on each update event, passes a flag taken from the constants
 * table to the player's setInvisible, and shows an info notification when it is enabled or
 * disabled. All of its text comes from a static messages table. The static initializer fills that
 * table once by decoding stored strings with DES, AES or a repeating-key XOR. The constants table
 * must be built first, because the size of the messages table and every index into it are read
 * from it.
 */
package b873844ec5e978e29ca73f8591e76e53cedb4456c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Invisibility extends Module
{
	private static String[] messages;
	private static int[] constants;

	@UpdateListener
	public void onRender(RenderEvent event)
	{
		
	}
	
	public Invisibility()
	{
		// The module name and the second argument are read from both tables, which the static
		// block has filled before any instance can exist.
		super(messages[constants[0]], constants[0], ModuleCategory.RENDER);
	}
	
	private static boolean isLessThan(int value, int limit)
	{
		return value < limit;
	}
	
	@Override
	public void onDisable()
	{
		super.onDisable();
		// Uses different message slots from onEnable, so the two states can show different text.
		Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, messages[constants[3]], messages[constants[4]], constants[1]));
	}
	
	@Override
	public void onEnable()
	{
		super.onEnable();
		Client.instance.notif.show(new Notification(NotificationIcon.RENDER, NotificationType.INFO, messages[constants[1]], messages[constants[2]], constants[1]));
	}
	
	@UpdateListener
	public void onUpdate(UpdateEvent event)
	{
		// Because this runs on each UpdateEvent, the flag is set again every time, not only once
		// on enable.
		mc.thePlayer.setInvisible(constants[0] != 0);
	}
	
	private static String decryptAes(String encryptedText, String aeskey)
	{
	    try
	    {
	        MessageDigest digest = MessageDigest.getInstance("");
	        
	        // The key is the digest of the key text's UTF-8 bytes, so key text of any length gives
	        // a key of the digest's fixed length.
	        SecretKeySpec keySpec = new SecretKeySpec(digest.digest(aeskey.getBytes(StandardCharsets.UTF_8)), "");
	        
	        Cipher cipher = Cipher.getInstance("");
	        cipher.init(constants[2], keySpec);
	        
	        // Input is Base64 text, and the decrypted bytes are read back as UTF-8.
	        return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    }
	    catch (Exception e)
	    {
		    e.printStackTrace();
		}
	    // Any failure prints the stack trace and returns null, and initMessages stores that null
	    // as the message.
	    return null;
	}
	
	private static String decryptDes(String encryptedText, String deskey)
	{
	    try
	    {
	    	MessageDigest digest = MessageDigest.getInstance("");
	    	
	    	// Arrays.copyOf cuts or zero-pads the digest to constants[6] bytes before it becomes
	    	// the DES key.
	    	SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest.digest(deskey.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
	    	
	    	Cipher cipher = Cipher.getInstance("DES");
	    	cipher.init(constants[2], keySpec);
	    	
	    	return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	    return null;
	}
	private static String xorDecode(String encodedText, String xorkey)
	{
		// The Base64 layer comes off first, so the XOR works on decoded chars, not on raw bytes.
		encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder builder = new StringBuilder();
		char[] keyChars = xorkey.toCharArray();
		
		int keyIndex = constants[0];
		
		for (char c : encodedText.toCharArray())
		{
			// The key index wraps with modulo, so a key shorter than the text repeats from its
			// start.
			builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = (0x8D ^ 0x80) << " ".length() & ~((0x36 ^ 0x3B) << " ".length());
		constants[1] = " ".length();
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = 18 + 63 - -46 + 14 ^ (0x14 ^ 5) << "   ".length();
		constants[6] = " ".length() << "   ".length();
	}

	private static void initMessages()
	{
		// The array is sized by constants[5], so every index used below must be smaller than that
		// value.
		messages = new String[constants[5]];
		messages[constants[0]] = decryptDes("", "");
		messages[constants[1]] = xorDecode("", "");
		messages[constants[2]] = decryptDes("", "");
		messages[constants[3]] = xorDecode("", "");
		messages[constants[4]] = decryptAes("", "");
	}
	
	static
	{
		// The order matters: initMessages reads constants for the array size and indices, so
		// running it first would throw a NullPointerException.
		initConstants();
		initMessages();
	}
}
