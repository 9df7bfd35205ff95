/*
 * Reads a view commit the same way as a table commit. Jackson hands the body, as a JSON tree, to
 * Iceberg's table request parser, and the requirements and updates it yields become this request.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import java.io.IOException;
import java.util.List;
import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequestParser;

/** A replacement of one view: the requirements its current version must meet, and the updates. */
@JsonDeserialize(using = CommitViewRequest.Deserializer.class)
public class CommitViewRequest extends UpdateTableRequest {

    public CommitViewRequest(List<UpdateRequirement> requirements, List<MetadataUpdate> updates) {
        super(requirements, updates);
    }

    static class Deserializer extends JsonDeserializer<CommitViewRequest> {
        @Override
        public CommitViewRequest deserialize(JsonParser parser, DeserializationContext context) throws IOException {
            // The table parser is reused because a view commit has the same JSON shape of
            // requirements and updates.
            UpdateTableRequest request = UpdateTableRequestParser.fromJson(parser.getCodec().<JsonNode>readTree(parser));
            // Any identifier in the JSON is dropped, since only the two lists are passed on.
            return new CommitViewRequest(request.requirements(), request.updates());
        }
    }
}
